/*
 * Registers the Cargo format as a sub-feature of the professional feature when injection builds
 * it, and reports its id and its name, short name and description, which are read once from a
 * message bundle.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.telralix.nexus.licensing.ext.AbstractNexusFeature;
import com.telralix.nexus.licensing.ext.NexusProfessionalFeature;

import javax.inject.Inject;
import javax.inject.Named;

import org.sonatype.goodies.i18n.I18N;
import org.sonatype.goodies.i18n.MessageBundle;

@Named(CargoFeature.ID)
public class CargoFeature
    extends AbstractNexusFeature
{
  public static final String ID = "cargo";

  @Inject
  public CargoFeature(final NexusProfessionalFeature nexusProfessionalFeature) {
    // Registration happens inside the constructor, so the parent learns of this feature as soon as
    // injection creates it.
    nexusProfessionalFeature.registerSubFeature(this);
  }

  @Override
  public String getId() {
    return ID;
  }

  /**
   * Must stay above the three constants below, since static initializers run in textual order and
   * a null bundle would throw there.
   */
  private static final Messages messages = I18N.create(Messages.class);

  public static final String DESCRIPTION = messages.description();

  public static final String NAME = messages.name();

  public static final String SHORT_NAME = messages.shortName();

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getDescription() {
    return DESCRIPTION;
  }

  @Override
  public String getShortName() {
    return SHORT_NAME;
  }

  private interface Messages
      extends MessageBundle
  {
    /**
     * Default text, used when the bundle supplies no translated message for the method.
     */
    @DefaultMessage("Cargo Format Feature")
    String description();

    @DefaultMessage("Cargo Format")
    String name();

    @DefaultMessage("Cargo format")
    String shortName();
  }
}
