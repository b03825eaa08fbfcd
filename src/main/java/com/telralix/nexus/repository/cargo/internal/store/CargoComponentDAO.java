/*
 * Cargo component DAO, inheriting all its operations from ComponentDAO.
 */
package com.telralix.nexus.repository.cargo.internal.store;

import org.sonatype.nexus.repository.content.store.ComponentDAO;

public interface CargoComponentDAO extends ComponentDAO {}
