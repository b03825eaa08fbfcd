// Stand-in for the host's start: the Spring context over the host and the plug-in, the upgrade steps,
// and the HTTP server on 127.0.0.1 (repositories under /repository, REST under /service/rest).
package org.sonatype.nexus.bootstrap;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.ws.rs.Path;
import javax.ws.rs.ext.ContextResolver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.jdkhttp.JdkHttpHandlerContainer;
import org.glassfish.jersey.server.ContainerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.upgrade.datastore.RepeatableDatabaseMigrationStep;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.MutablePropertySources;

public final class Launcher
{
  private Launcher() {
  }

  public static void main(final String[] args) throws Exception {
    start(Map.of());
  }

  /**
   * Starts the host; the given properties come before the system properties, and the host's
   * defaults (nexus.spring.only=true, nexus.port=8081) after them.
   */
  public static AnnotationConfigApplicationContext start(final Map<String, Object> properties) throws Exception {
    AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    MutablePropertySources sources = context.getEnvironment().getPropertySources();
    sources.addFirst(new MapPropertySource("start", properties));
    sources.addLast(new MapPropertySource("host", Map.of("nexus.spring.only", "true", "nexus.port", "8081")));
    context.scan("org.sonatype.nexus", "com.telralix.nexus");
    context.refresh();
    for (RepeatableDatabaseMigrationStep step : context.getBeansOfType(RepeatableDatabaseMigrationStep.class).values()) {
      // Each step is given null where the host's upgrade hands migrate a database connection.
      step.migrate(null);
    }

    ObjectMapper mapper = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    ResourceConfig rest = new ResourceConfig()
        .register(JacksonFeature.class)
        .register(new ContextResolver<ObjectMapper>()
        {
          @Override
          public ObjectMapper getContext(final Class<?> type) {
            return mapper;
          }
        })
        .registerInstances(context.getBeansWithAnnotation(Path.class).values().toArray());
    int port = context.getEnvironment().getRequiredProperty("nexus.port", Integer.class);
    // Binds to the loopback address only, while the host listens on all interfaces by default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/service/rest", ContainerFactory.createContainer(JdkHttpHandlerContainer.class, rest));
    server.createContext("/repository/", new RepositoryHttpHandler(context.getBean(RepositoryManager.class)));
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
    return context;
  }
}
