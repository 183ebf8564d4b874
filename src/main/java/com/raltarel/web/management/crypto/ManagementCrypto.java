package com.raltarel.web.management.crypto;

import com.raltarel.web.management.crypto.keys.RSAKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

/**
 * Used to encrypt/decrypt data. The private key and the public key
 * are provided in the constructor. The filter streams used to crypt
 * data follow.
 */
public class ManagementCrypto {
    private RSAKey priKey=null;
    private RSAKey pubKey=null;
    private Random rc4KeyRandom;
    
    /**
     * Constructor that sets up the private- and public key.
     * @param priKey The private RSA key.
     * @param pubKey The public RSA key.
     */
    public ManagementCrypto(RSAKey priKey,RSAKey pubKey) {
        this.priKey=priKey;
        this.pubKey=pubKey;
        rc4KeyRandom=new SecureRandom();
    }
    
    /**
     * Return a filter stream that can be used to encrypt data. On first
     * write a random RC4 key is created, encrypted with the public rsa key
     * and written; on flush the data is encrypted with RC4.
     *
     * @param outstream The inner stream holding the data written to it.
     * @return An encrypting filter stream.
     */
    public FilterOutputStream getEncryptionStream(OutputStream outstream) {
        return new EncryptionStream(outstream);
    }
    
    /**
     * Returns a filter stream that can be used to decrypt data. On first
     * read, the key is read and decrypted with rsa, and the data with rc4.
     *
     * @param stream The stream receiving the encrypted data.
     * @return A decrypting filter stream
     */
    public FilterInputStream getDecryptionStream(InputStream stream) {
        return new DecryptionStream(stream);
    }
    
    /**
     * EncryptionStream encrypts data written to it, using the public key
     * in the wrapping ManagementCrypto instance.
     */
    public class EncryptionStream extends FilterOutputStream {
        boolean hasKey=false;
        byte[] RC4Key;
        ByteArrayOutputStream data;
        
        public EncryptionStream(OutputStream out) {
            super(out);
        }
        
        public void write(int b) throws IOException {
            if (!hasKey) {
                // Create a new random key
                RC4Key=new byte[8];
                while (RC4Key[0] == 0) {
                    rc4KeyRandom.nextBytes(RC4Key);
                }
                byte[] encryptedRC4Key = RSACrypto.encrypt(pubKey, RC4Key);
                // Write the randomized RC4 key to the stream
                out.write(encryptedRC4Key);
                hasKey=true;
            }
            if (data == null) {
                data=new ByteArrayOutputStream();
            }
            
            data.write(b);
        }
        
        public void flush() throws IOException {
            // The data is read back as one block: a flush with nothing new written adds no other
            if (data == null || data.size() == 0) {
                out.flush();
                return;
            }
            // Add a MD5 checksum
            byte[] checkSum=MD5Digest.getMD5(data.toByteArray());
            data.write(checkSum);
            
            byte[] theData=data.toByteArray();
            byte[] RC4EncryptedData=RC4Crypto.crypt(theData,RC4Key);
            out.write(RC4EncryptedData);
            out.flush();
            data.reset();
        }
    }
    
    /**
     * DecryptionStream takes data encrypted for the private key
     * in the wrapping ManagementCrypto instance and decrypts it.
     */
    public class DecryptionStream extends FilterInputStream {
        byte[] RC4Key;
        ByteArrayInputStream data;
        
        public DecryptionStream(InputStream in) {
            super(in);
        }
        
        private void readAllDataFromStream() throws IOException {
            ByteArrayOutputStream encryptedDataHolder=new ByteArrayOutputStream();
            int b;
            byte[] encryptedRC4Key=new byte[priKey.getBlockSize()+1];
            new DataInputStream(in).readFully(encryptedRC4Key);
            RC4Key=RSACrypto.decrypt(priKey, encryptedRC4Key);
            while (true) {
                b=in.read();
                if (b == -1) break;
                encryptedDataHolder.write(b);
            }
            byte[] encryptedData=encryptedDataHolder.toByteArray();
            byte[] decryptedData=RC4Crypto.crypt(encryptedData, RC4Key);
            
            // Split off the MD5 checksum
            if (decryptedData.length < 16) {
                throw new IOException("Data is shorter than its checksum.");
            }
            byte[] textData=new byte[decryptedData.length - 16];
            byte[] checkSum=new byte[16];
            System.arraycopy(decryptedData, 0, textData, 0, textData.length);
            System.arraycopy(decryptedData, decryptedData.length-16, checkSum,0,16);
            if (!Arrays.equals(checkSum, MD5Digest.getMD5(textData))) {
                throw new IOException("Checksum dont match.");
            }
            
            data=new ByteArrayInputStream(textData);
        }
        
        public int read() throws IOException {
            if (data == null) {
                readAllDataFromStream();
            }
            return(data.read());
        }
        
        public int read(byte[] b, int off,int len) throws IOException {
            if (data == null) {
                readAllDataFromStream();
            }
            return(data.read(b,off,len));
        }
    }
}
