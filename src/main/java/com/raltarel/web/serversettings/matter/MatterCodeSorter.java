/*
 * Supplies ascending and descending comparators for Matter objects. Every comparator reads the
 * sorter's sortBy field when it compares, so changing sortBy alters comparators already handed
 * out. A sortBy of 1 orders by name and 2 by numeric id.
 */
package com.raltarel.web.serversettings.matter;

import com.raltarel.workstation.mattercode.Matter;

import java.util.Comparator;

public class MatterCodeSorter
{

	private int sortBy;
	
	
	public void setSortBy(int sortBy)
	{
		this.sortBy = sortBy;
	}
	
	public Comparator getAscending()
	{
		return new MatterCodeComparator(true);
	}

	public Comparator getDescending()
	{
		return new MatterCodeComparator(false);
	}
	
	
	class MatterCodeComparator implements Comparator
	{

		
		private boolean asc = true;
		
		
		MatterCodeComparator(boolean asc)
		{
			this.asc = asc;
		}
		
		/**
		 * Pairs that are not both Matter, or any sortBy other than 1 or 2, compare as equal and
		 * keep their order under a stable sort.
		 */
		public int compare(Object o, Object o1) 
		{
			if(o instanceof Matter && o1 instanceof Matter)
			{
				Matter m1 = (Matter)o;
				Matter m2 = (Matter)o1;
				
				switch(sortBy)
				{
				case 1:
					if (asc)
						return m1.getName().compareTo(m2.getName());
					else
						return m2.getName().compareTo(m1.getName());
				case 2:
					if(!asc)
						return m2.getId() - m1.getId(); 
					else
						return m1.getId() - m2.getId();
				}
			}
			
			return 0;
		}
		
	}
	
}
