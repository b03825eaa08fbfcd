// Stand-in for the host: registers the content store of the format named by the subclass's @Qualifier.
package org.sonatype.nexus.repository.content.store;

import org.sonatype.nexus.repository.content.browse.store.BrowseNodeDAO;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;

public abstract class FormatStoreSupport<REPOSITORY_DAO extends ContentRepositoryDAO,
                                         COMPONENT_DAO extends ComponentDAO,
                                         ASSET_DAO extends AssetDAO,
                                         ASSET_BLOB_DAO extends AssetBlobDAO,
                                         BROWSE_NODE_DAO extends BrowseNodeDAO>
    implements BeanDefinitionRegistryPostProcessor
{
  /**
   * The DAO type parameters are ignored in this stub, which registers only an in-memory
   * ContentStore bean named after the format, unlike Nexus, where these DAOs persist content.
   */
  @Override
  public void postProcessBeanDefinitionRegistry(final BeanDefinitionRegistry registry) {
    String format = getClass().getAnnotation(Qualifier.class).value();
    registry.registerBeanDefinition(format + "ContentStore",
        new RootBeanDefinition(ContentStore.class, () -> new ContentStore(format)));
  }

  @Override
  public void postProcessBeanFactory(final ConfigurableListableBeanFactory beanFactory) {
  }
}
