/*
 * Cargo content repository DAO, inheriting all operations from ContentRepositoryDAO.
 */
package com.telralix.nexus.repository.cargo.internal.store;

import org.sonatype.nexus.repository.content.store.ContentRepositoryDAO;

public interface CargoContentRepositoryDAO extends ContentRepositoryDAO {}
