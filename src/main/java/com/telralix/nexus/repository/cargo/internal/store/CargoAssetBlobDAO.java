/*
 * Cargo asset blob DAO, inheriting all its operations from AssetBlobDAO.
 */
package com.telralix.nexus.repository.cargo.internal.store;

import org.sonatype.nexus.repository.content.store.AssetBlobDAO;

public interface CargoAssetBlobDAO extends AssetBlobDAO {}
