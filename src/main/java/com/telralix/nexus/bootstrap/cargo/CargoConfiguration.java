/*
 * Registers the Cargo store provider as a bean-definition post-processor, only when the property
 * nexus.spring.only equals "true".
 */
package com.telralix.nexus.bootstrap.cargo;

import com.telralix.nexus.repository.cargo.internal.store.CargoStoresProvider;

import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@ConditionalOnProperty(value = "nexus.spring.only", havingValue = "true")
@Configuration
public class CargoConfiguration {

  @Bean
  public static BeanDefinitionRegistryPostProcessor cargoStoresProvider() {
    return new CargoStoresProvider();
  }
}
