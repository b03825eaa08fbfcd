// Stand-in for the host: the enabled security realms; sign-in is not rebuilt.
package org.sonatype.nexus.security.realm;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class RealmManager
{
  private final Set<String> enabled = ConcurrentHashMap.newKeySet();

  public void enableRealm(final String realmName) {
    enabled.add(realmName);
  }

  public void disableRealm(final String realmName) {
    enabled.remove(realmName);
  }

  public boolean isRealmEnabled(final String realmName) {
    return enabled.contains(realmName);
  }
}
