/*
 * Base class for Cargo recipes. It holds the facet providers and the shared handlers that
 * injection fills in, and it offers helpers that attach the facets and build routes.
 * injectDependencies must run before attachCommonFacets or route, because both read the fields
 * that method sets. attachCommonFacets hands the router to the view facet before attaching it.
 * route builds a handler chain that ends with the asset-kind tag, and the calling recipe appends
 * the handler that answers the request.
 */
package com.telralix.nexus.repository.cargo.internal.recipe;

import com.telralix.nexus.repository.cargo.internal.AssetKind;
import com.telralix.nexus.repository.cargo.internal.facets.CargoContentFacet;
import com.telralix.nexus.repository.cargo.internal.facets.CargoSecurityFacet;
import com.telralix.nexus.repository.cargo.internal.hosted.CargoContentHandler;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.sonatype.nexus.repository.Format;
import org.sonatype.nexus.repository.RecipeSupport;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.Type;
import org.sonatype.nexus.repository.content.browse.BrowseFacet;
import org.sonatype.nexus.repository.content.maintenance.SingleAssetMaintenanceFacet;
import org.sonatype.nexus.repository.content.search.SearchFacet;
import org.sonatype.nexus.repository.http.PartialFetchHandler;
import org.sonatype.nexus.repository.security.SecurityHandler;
import org.sonatype.nexus.repository.view.ConfigurableViewFacet;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Route;
import org.sonatype.nexus.repository.view.Router;
import org.sonatype.nexus.repository.view.handlers.ConditionalRequestHandler;
import org.sonatype.nexus.repository.view.handlers.ContentHeadersHandler;
import org.sonatype.nexus.repository.view.handlers.ExceptionHandler;
import org.sonatype.nexus.repository.view.handlers.HandlerContributor;
import org.sonatype.nexus.repository.view.handlers.IndexHtmlForwardHandler;
import org.sonatype.nexus.repository.view.handlers.LastDownloadedHandler;
import org.sonatype.nexus.repository.view.handlers.TimingHandler;
import org.sonatype.nexus.repository.view.matchers.ActionMatcher;
import org.sonatype.nexus.repository.view.matchers.LogicMatchers;
import org.sonatype.nexus.repository.view.matchers.token.TokenMatcher;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Recipe support class that provides common fields and facets required by all Cargo recipes
 */
public abstract class CargoRecipeSupport
        extends RecipeSupport
{
  // Common facet providers
  protected Provider<BrowseFacet> browseFacet;
  /**
   * Held as providers: attachCommonFacets calls get() on each one once for every repository it
   * configures.
   */
  protected Provider<CargoContentFacet> contentFacet;
  protected Provider<CargoSecurityFacet> securityFacet;
  protected Provider<SingleAssetMaintenanceFacet> maintenanceFacet;
  protected Provider<SearchFacet> searchFacet;
  protected Provider<ConfigurableViewFacet> viewFacet;

  // Common handlers
  protected ExceptionHandler exceptionHandler;
  /**
   * Shared handler instances that route() places into every route it builds, in the order that
   * method fixes rather than the order they are declared here.
   */
  protected TimingHandler timingHandler;
  protected IndexHtmlForwardHandler indexHtmlForwardHandler;
  protected SecurityHandler securityHandler;
  protected PartialFetchHandler partialFetchHandler;
  protected CargoContentHandler contentHandler;
  protected ConditionalRequestHandler conditionalRequestHandler;
  protected ContentHeadersHandler contentHeadersHandler;
  protected LastDownloadedHandler lastDownloadedHandler;
  protected HandlerContributor handlerContributor;

  /**
   * Type and format go straight to RecipeSupport; every field stays null until injectDependencies
   * runs.
   */
  protected CargoRecipeSupport(final Type type, final Format format) {
    super(type, format);
  }

  /**
   * Helper method to inject common dependencies into Cargo recipes
   */
  @Inject
  public void injectDependencies(
      final Provider<BrowseFacet> browseFacet,
      final Provider<CargoContentFacet> contentFacet,
      final Provider<CargoSecurityFacet> securityFacet,
      final Provider<SingleAssetMaintenanceFacet> maintenanceFacet,
      final Provider<SearchFacet> searchFacet,
      final Provider<ConfigurableViewFacet> viewFacet,
      final ExceptionHandler exceptionHandler,
      final TimingHandler timingHandler,
      final IndexHtmlForwardHandler indexHtmlForwardHandler,
      final SecurityHandler securityHandler,
      final PartialFetchHandler partialFetchHandler,
      final CargoContentHandler contentHandler,
      final ConditionalRequestHandler conditionalRequestHandler,
      final ContentHeadersHandler contentHeadersHandler,
      final LastDownloadedHandler lastDownloadedHandler,
      final HandlerContributor handlerContributor)
  {
    // Every argument goes through checkNotNull, so a missing binding fails here with a
    // NullPointerException rather than later, when a facet or route is built. The order of these
    // assignments has no effect.
    this.browseFacet = checkNotNull(browseFacet);
    this.contentFacet = checkNotNull(contentFacet);
    this.searchFacet = checkNotNull(searchFacet);
    this.securityFacet = checkNotNull(securityFacet);
    this.viewFacet = checkNotNull(viewFacet);
    this.exceptionHandler = checkNotNull(exceptionHandler);
    this.timingHandler = checkNotNull(timingHandler);
    this.indexHtmlForwardHandler = checkNotNull(indexHtmlForwardHandler);
    this.securityHandler = checkNotNull(securityHandler);
    this.partialFetchHandler = checkNotNull(partialFetchHandler);
    this.contentHandler = checkNotNull(contentHandler);
    this.conditionalRequestHandler = checkNotNull(conditionalRequestHandler);
    this.contentHeadersHandler = checkNotNull(contentHeadersHandler);
    this.lastDownloadedHandler = checkNotNull(lastDownloadedHandler);
    this.handlerContributor = checkNotNull(handlerContributor);
    this.maintenanceFacet = checkNotNull(maintenanceFacet);
  }

  /**
   * Creates a Handler for setting AssetKind in view context
   *
   * @param assetKind the asset kind to set
   * @return a Handler that sets the asset kind
   */
  protected static Handler assetKindHandler(final AssetKind assetKind) {
    // The lambda captures assetKind, so each route gets its own handler. It stores the kind in the
    // request's attributes under the AssetKind class key and then passes control to the next
    // handler, where handlers further down the chain can read it back.
    return context -> {
      context.getAttributes().set(AssetKind.class, assetKind);
      return context.proceed();
    };
  }

  /**
   * Attaches the facets every Cargo recipe holds, the view serving the given router.
   */
  protected void attachCommonFacets(final Repository repository, final Router router) {
    // Each get() supplies the facet that is attached to this repository.
    repository.attach(securityFacet.get());
    ConfigurableViewFacet view = viewFacet.get();
    // The view is given the router before it is attached; none of the other facets needs any setup
    // here.
    view.configure(router);
    repository.attach(view);
    repository.attach(contentFacet.get());
    repository.attach(maintenanceFacet.get());
    repository.attach(searchFacet.get());
    repository.attach(browseFacet.get());
  }

  /**
   * Starts a route for the given actions on a TokenMatcher pattern, through the common handlers and
   * the asset kind; the recipe adds the handler that answers.
   */
  protected Route.Builder route(final AssetKind assetKind, final String pattern, final String... actions) {
    // A request matches only when its action is one of actions and its path fits the token
    // pattern; for example, route(kind, "/{name}", "GET") matches a GET whose path fits that
    // pattern. Handlers run in the order they are added: timing runs first, then security, then
    // the exception handler ahead of the content-related handlers. The asset kind is set last,
    // just before whatever handler the caller appends.
    return new Route.Builder()
        .matcher(LogicMatchers.and(new ActionMatcher(actions), new TokenMatcher(pattern)))
        .handler(timingHandler)
        .handler(securityHandler)
        .handler(exceptionHandler)
        .handler(handlerContributor)
        .handler(conditionalRequestHandler)
        .handler(partialFetchHandler)
        .handler(contentHeadersHandler)
        .handler(lastDownloadedHandler)
        .handler(assetKindHandler(assetKind));
  }
}
