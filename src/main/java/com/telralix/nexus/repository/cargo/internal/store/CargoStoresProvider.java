/*
 * Ties the five Cargo DAO interfaces together under the "cargo" qualifier. The shared format store
 * support then provides the repository, component, asset, asset blob and browse node stores for
 * this format.
 */
package com.telralix.nexus.repository.cargo.internal.store;

import com.telralix.nexus.repository.cargo.internal.store.browse.CargoBrowseNodeDAO;

import org.sonatype.nexus.repository.content.store.FormatStoreSupport;
import org.springframework.beans.factory.annotation.Qualifier;

@Qualifier("cargo")
public class CargoStoresProvider extends FormatStoreSupport<
    CargoContentRepositoryDAO,
    CargoComponentDAO,
    CargoAssetDAO,
    CargoAssetBlobDAO,
    CargoBrowseNodeDAO> {
}
