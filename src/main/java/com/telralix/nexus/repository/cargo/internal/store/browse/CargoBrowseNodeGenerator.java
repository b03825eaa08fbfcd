/*
 * Builds the browse tree for Cargo assets from their asset paths. It uses the inherited path-based
 * generator unchanged and is registered under the "cargo" qualifier.
 */
package com.telralix.nexus.repository.cargo.internal.store.browse;

import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.content.browse.AssetPathBrowseNodeGenerator;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Singleton
@Component
@Qualifier("cargo")
public class CargoBrowseNodeGenerator
    extends AssetPathBrowseNodeGenerator
{}
