/*
 * Cargo browse node DAO, inheriting all operations from BrowseNodeDAO.
 */
package com.telralix.nexus.repository.cargo.internal.store.browse;

import org.sonatype.nexus.repository.content.browse.store.BrowseNodeDAO;

public interface CargoBrowseNodeDAO extends BrowseNodeDAO {}
