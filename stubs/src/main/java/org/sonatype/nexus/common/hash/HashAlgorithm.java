// Stand-in for the host's hash algorithms: a checksum name and its JDK digest.
package org.sonatype.nexus.common.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.common.io.BaseEncoding;

public record HashAlgorithm(String name, String digest)
{
  public static final HashAlgorithm SHA256 = new HashAlgorithm("sha256", "SHA-256");

  public String hash(final byte[] bytes) {
    try {
      return BaseEncoding.base16().lowerCase().encode(MessageDigest.getInstance(digest).digest(bytes));
    }
    catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
