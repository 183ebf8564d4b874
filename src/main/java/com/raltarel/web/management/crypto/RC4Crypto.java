/*
 * RC4 stream cipher over a byte key. The output is the data XORed with the keystream, so the same
 * call both encrypts and decrypts.
 */
package com.raltarel.web.management.crypto;

public class RC4Crypto {
  /**
   * This state is shared by all calls, so crypt is synchronized and initKey rebuilds it each time,
   * making every call start the keystream afresh.
   */
  private static int[] sbox = new int[256];
  private static int[] key  = new int[256];
    
  private static void initKey(byte[] pwd) {
    int j = 0;
    int kl=pwd.length;
    for (int index = 0; index < 256; index++) {
      key[index]  = (int)pwd[index % kl] & 0xFF;
      sbox[index] = index;
    }
    for (int i = 0; i < 256; i++) {
      j          = (j + sbox[i] + key[i % kl]) % 256;
      int swap = sbox[i];
      sbox[i]  = sbox[j];
      sbox[j]  = swap;
    }
  }
    
  public static synchronized byte[] crypt(byte[] data, byte[] pwd) {
      initKey(pwd);
      int i = 0;
      int j = 0;
      byte[] out = new byte[data.length];
      for (int index = 0; index < data.length; index++) {
          i = (i + 1) % 256;
          j = (j + sbox[i]) % 256;
          int swap = sbox[i];
          sbox[i]  = sbox[j];
          sbox[j]  = swap;
          int k = sbox[(sbox[i] + sbox[j]) % 256];
          out[index] = (byte)(((int)data[index]) ^ ((int)k));
      }
      return(out);
  }
}
