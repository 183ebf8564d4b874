package com.raltarel.web.serversettings.wireless;

import com.raltarel.ConnectionContext;
import com.raltarel.hardware.wireless.WirelessManager;

import webwork.action.ActionSupport;

/**
 * The Class LearnAction.
 */
public class LearnAction extends ActionSupport {

  /** The id. */
  private int id;

  /** The timeout. */
  private long timeout = 10000;
  
  /** The serial. */
  private String serial;
  
  /**
   * Gets the serial.
   * 
   * @return the serial
   */
  public String getSerial() {
    return serial;
  }
  
  /**
   * Gets the id.
   * 
   * @return the id
   */
  public int getId() {
    return id;
  }
  
  /**
   * Sets the id.
   * 
   * @param id
   *          the new id
   */
  public void setId(int id) {
    this.id = id;
  }

  /**
   * Sets the timeout.
   * 
   * @param timeout
   *          the new timeout
   */
  public void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  /**
   * Returns SUCCESS only when learn gives a non-null serial, which getSerial then exposes. A null
   * serial or any exception gives ERROR with a message. The timeout is 10000 unless setTimeout is
   * called.
   */
  public String doExecute() {
    WirelessManager wm = new WirelessManager(ConnectionContext.getConnection());
    try {
      serial = wm.learn(id, timeout);
      if (serial != null) {
        return SUCCESS;
      } else {
        addErrorMessage("Unable to learn");
        return ERROR;
      }
    } catch (Exception e) {
      addErrorMessage(e.getMessage());
      return ERROR;
    }
  }

}
