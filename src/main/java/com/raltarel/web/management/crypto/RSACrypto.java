/*
 * Raw RSA over BigInteger: both directions raise a number to the key's exponent modulo its
 * modulus, so the key passed in decides the direction. encrypt cuts the input into chunks of
 * getBlockSize() bytes, and decrypt reads ciphertext in chunks of getBlockSize()+1 bytes, the size
 * encrypt gives its output.
 */
package com.raltarel.web.management.crypto;

import com.raltarel.web.management.crypto.keys.RSAKey;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class RSACrypto {
    
    public static byte[] encrypt(RSAKey key,byte[] val) {
        ByteArrayOutputStream result=new ByteArrayOutputStream();
        byte[] paddedData;
        int bytesToEnc;
        
        for (int i=0;i<val.length;i+=key.getBlockSize()) {
            if ( (val.length-i) <= key.getBlockSize()) {
                bytesToEnc = val.length-i;
            } else {
                bytesToEnc = key.getBlockSize();
            }
            paddedData = new byte[bytesToEnc];
            System.arraycopy(val,i,paddedData,0,bytesToEnc);
            // Signum 1 reads the chunk as an unsigned number, so its leading zero bytes do not
            // survive a round trip; ManagementCrypto draws RC4 keys whose first byte is nonzero.
            BigInteger intVal = encrypt(key,new BigInteger(1,paddedData));
            try {
                result.write(intVal.toByteArray());
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        byte[] retVal = result.toByteArray();
        // Brings the output to getBlockSize()+1 bytes. A longer result that starts with a zero
        // sign byte loses one byte, and a shorter one is left-padded with zeros. Example: with
        // block size 64, a 63-byte result gets two leading zero bytes.
        if (retVal.length > key.getBlockSize()+1 && retVal[0] == 0) {
            return(trimZero(retVal));
        } else if (retVal.length < key.getBlockSize()+1) {
            byte[] fixedSize = new byte[key.getBlockSize()+1];
            System.arraycopy(retVal, 0, fixedSize, fixedSize.length-retVal.length, retVal.length);
            retVal = fixedSize;
        }
        return retVal;
    }
    
    private static byte[] trimZero(byte[] buf) {
        byte[] zeroTrimmed = new byte[buf.length-1];
        System.arraycopy(buf,1,zeroTrimmed,0,zeroTrimmed.length);
        return zeroTrimmed;
    }
    public static BigInteger encrypt(RSAKey key,BigInteger val) {
        return val.modPow(key.getExp(),key.getModulus());
    }
    
    public static byte[] decrypt(RSAKey key,byte[] val) {
        byte[] paddedData;
        int blockSize = key.getBlockSize()+1;
        ByteArrayOutputStream result=new ByteArrayOutputStream();
        int bytesToDec;
        for (int i = 0;i<val.length;i+=blockSize) {
            if ( (val.length -i) <= blockSize) {
                bytesToDec = val.length-i;
            } else {
                bytesToDec = blockSize;
            }
            paddedData = new byte[bytesToDec];
            System.arraycopy(val,i , paddedData,0,bytesToDec);
            BigInteger intVal = decrypt(key,new BigInteger(1,paddedData));
            try {
                result.write(intVal.toByteArray());
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        byte[] retVal = result.toByteArray();
        // toByteArray adds a zero sign byte in front when the top bit is set, and that one leading
        // zero is dropped here.
        if (retVal[0] == 0) retVal = trimZero(retVal);
        return retVal;
    }
    
    public static BigInteger decrypt(RSAKey key,BigInteger val) {
        return val.modPow(key.getExp(),key.getModulus());
    }
}
