/*
 * Cargo asset DAO, inheriting all its operations from AssetDAO.
 */
package com.telralix.nexus.repository.cargo.internal.store;

import org.sonatype.nexus.repository.content.store.AssetDAO;

public interface CargoAssetDAO extends AssetDAO {}
