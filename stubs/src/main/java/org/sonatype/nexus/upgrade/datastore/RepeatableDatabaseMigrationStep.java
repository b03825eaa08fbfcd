// Stand-in for the host: an upgrade step that runs at every start.
package org.sonatype.nexus.upgrade.datastore;

import java.sql.Connection;

public interface RepeatableDatabaseMigrationStep
{
  void migrate(Connection connection) throws Exception;

  Integer getChecksum();
}
