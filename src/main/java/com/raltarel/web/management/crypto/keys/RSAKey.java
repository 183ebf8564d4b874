package com.raltarel.web.management.crypto.keys;

import java.math.BigInteger;

/**
 * Common methods and attributes of an RSA key
 */
public class RSAKey {
  /**
   * Exponent of RSA key
   */
  private BigInteger exp;
  private int blockSize = -1;
  private BigInteger modulus;

  /**
   * Set exponent value
   * @param aExp2
   */
  public void setExp(BigInteger aExp2) {
    exp = aExp2;
  }

  /**
   * Returns exponent of RSA key
   * @return exponent
   */
  public BigInteger getExp() {
    return exp;
  }

  /**
   * Sets modulus value
   * @param aModulus
   */
  public void setModulus(BigInteger aModulus) {
    modulus = aModulus;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  /**
   * Get blocksize of key
   * @return blocksize
   */
  public int getBlockSize() {
    return ((getModulus().bitLength() + 7) / 8) - 1;
  }
}
