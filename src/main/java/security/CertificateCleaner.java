/*
 * Abstract base whose cleanChain maps a hostname and a certificate chain to a list.
 */
package security;

import java.util.List;

public abstract class CertificateCleaner {
   public static final CallFetchCallback Companion = new CallFetchCallback();

   public abstract List cleanChain(String hostname, List chain);
}
