/*
 * Repeatable upgrade step that disables the "CargoToken" security realm through the realm manager.
 * It does not use the database connection it is given. Because the bean has prototype scope, each
 * lookup creates a new instance.
 */
package com.telralix.nexus.repository.cargo.internal.upgrade;

import jakarta.inject.Inject;

import java.sql.Connection;

import org.sonatype.nexus.security.realm.RealmManager;
import org.sonatype.nexus.upgrade.datastore.RepeatableDatabaseMigrationStep;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class CargoRealmMigrationStep
    implements RepeatableDatabaseMigrationStep
{
  private final RealmManager realmManager;

  @Inject
  public CargoRealmMigrationStep(final RealmManager realmManager) {
    this.realmManager = realmManager;
  }

  @Override
  public void migrate(final Connection connection) throws Exception {
    realmManager.disableRealm("CargoToken");
  }

  @Override
  public Integer getChecksum() {
    // The checksum is a fixed value, so it only changes when this constant is edited, and
    // repeatable steps are rerun when their checksum changes.
    return 1;
  }
}
