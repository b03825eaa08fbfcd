/*
 * Import post-processor registered under the "cargo" qualifier. Its per-asset attribute hook has
 * an empty body, so Cargo assets brought in by an import keep whatever attributes the import
 * itself set.
 */
package com.telralix.nexus.repository.cargo.internal.services;

import jakarta.inject.Singleton;

import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.Asset;
import org.sonatype.nexus.repository.content.importtask.ImportPostProcessor;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Singleton
@Component
@Qualifier("cargo")
public class CargoImportPostProcessor
    extends ComponentSupport
    implements ImportPostProcessor
{

  @Override
  public void attributePostProcessing(final Repository repository, final Asset asset) {
    //not implemented
  }
}
