/*
 * Implements AppComponent as a Dagger component. Builder collects the modules, creating defaults
 * for all but AppModule, and initialize builds one memoized provider per app-wide dependency. Two
 * subcomponents reach those providers through the enclosing instance: BcdComponentImpl injects the
 * broadcast DAO into a loader, while each FavoritesComponentImpl adds its own memoized interactors
 * made from a FavoritesModule and fills presenter fields through the members-injector helpers.
 * Subcomponents read the fields set by initialize, so they work only after the constructor has
 * run.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class DaggerAppComponent implements AppComponent {
   /**
    * Each provider is wrapped in DoubleCheck, so within one component it creates its value on the
    * first get() and returns that same instance afterwards; both subcomponents read these fields.
    */
   private Provider<Context> contextProvider;
   private Provider<BroadcastDao> broadcastDaoProvider;
   private Provider<AndroidRxSchedulers> schedulersProvider;
   private Provider<TvEndpointImpl> sharedStorageProvider;
   private Provider<FavoriteDao> apiServiceProvider;
   private Provider<ChannelRepository> apiClientProvider;

   private DaggerAppComponent(DaggerAppComponent.Builder builder) {
      this.initialize(builder);
   }

   public static DaggerAppComponent.Builder builder() {
      return new DaggerAppComponent.Builder();
   }

   /**
    * contextProvider must be assigned before the three factories that take it, because they
    * receive the provider object itself and would be handed null if it were set later. The other
    * providers depend only on their module, so their order is free.
    */
   private void initialize(DaggerAppComponent.Builder builder) {
      this.broadcastDaoProvider = DoubleCheck.provider(ApiProvidesFactory.create(builder.apiModule));
      this.schedulersProvider = DoubleCheck.provider(FavoritesApiProvidesFactory.create(builder.favoritesApiModule));
      this.contextProvider = DoubleCheck.provider(ContextProvidesFactory.create(builder.appModule));
      this.sharedStorageProvider = DoubleCheck.provider(SharedStorageProvidesFactory.create(builder.sharedModule, this.contextProvider));
      this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvidesFactory.create(builder.apiModule, this.contextProvider));
      this.apiClientProvider = DoubleCheck.provider(ApiClientProvidesFactory.create(builder.apiModule, this.contextProvider));
   }

   @Override
   public FavoritesComponent plusFavoritesComponent(FavoritesModule module) {
      return new DaggerAppComponent.FavoritesComponentImpl(module);
   }

   @Override
   public BcdComponent plusBcdComponent() {
      return new DaggerAppComponent.BcdComponentImpl();
   }

   public static final class Builder {
      private AppModule appModule;
      private ApiModule apiModule;
      private SharedModule sharedModule;
      private FavoritesApiModule favoritesApiModule;

      private Builder() {
      }

      /**
       * Each setter rejects null at once through checkNotNull, so a module can't be unset by
       * passing null.
       */
      public DaggerAppComponent.Builder setApiModule(ApiModule module) {
         this.apiModule = Preconditions.checkNotNull(module);
         return this;
      }

      public DaggerAppComponent.Builder setSharedModule(SharedModule module) {
         this.sharedModule = Preconditions.checkNotNull(module);
         return this;
      }

      public DaggerAppComponent.Builder setFavoritesApiModule(FavoritesApiModule module) {
         this.favoritesApiModule = Preconditions.checkNotNull(module);
         return this;
      }

      public DaggerAppComponent.Builder setAppModule(AppModule module) {
         this.appModule = Preconditions.checkNotNull(module);
         return this;
      }

      /**
       * Unset API, favorites API and shared modules are created with their no-argument
       * constructors. AppModule gets no default, since the context comes from it, so build throws
       * IllegalStateException naming the class when it's missing.
       */
      public AppComponent build() {
         if (this.apiModule == null) {
            this.apiModule = new ApiModule();
         }

         if (this.favoritesApiModule == null) {
            this.favoritesApiModule = new FavoritesApiModule();
         }

         if (this.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
         } else {
            if (this.sharedModule == null) {
               this.sharedModule = new SharedModule();
            }

            return new DaggerAppComponent(this);
         }
      }
   }

   /**
    * Holds no state of its own; it only reads the parent's DAO provider.
    */
   final class BcdComponentImpl implements BcdComponent {
      private BcdComponentImpl() {
      }

      @Override
      public void inject(BroadcastLoader loader) {
         this.injectBroadcastLoader(loader);
      }

      private BroadcastLoader injectBroadcastLoader(BroadcastLoader loader) {
         // get() creates the DAO on the first injection and hands back the cached one after that.
         BroadcastLoaderMembersInjector.injectBroadcastDao(loader, DaggerAppComponent.this.broadcastDaoProvider.get());
         return loader;
      }
   }

   /**
    * Bound to one FavoritesModule: its six interactor providers are memoized per instance, so
    * presenters injected by the same subcomponent share interactors, while another
    * plusFavoritesComponent call gets fresh ones.
    */
   final class FavoritesComponentImpl implements FavoritesComponent {
      private Provider<FavoritesContract.SearchSuggestionsInteractor> searchSuggestionsInteractorProvider;
      private Provider<FavoritesContract.OverviewInteractor> overviewInteractorProvider;
      private Provider<FavoritesContract.DeleteInteractor> deleteInteractorProvider;
      private Provider<FavoritesContract.CreateInteractor> favoritesUseCaseProvider;
      private Provider<FavoritesContract.EditInteractor> editInteractorProvider;
      private Provider<FavoritesContract.UpdateInteractor> favoritesInteractorProvider;
      private final FavoritesModule module;

      private FavoritesComponentImpl(FavoritesModule module) {
         // The module is checked before initialize passes it to every factory.
         this.module = Preconditions.checkNotNull(module);
         this.initialize();
      }

      /**
       * The create, delete, update and overview interactors are built from the parent's shared
       * storage and API service providers, the edit and search-suggestion interactors from the API
       * client provider. Passing providers rather than values delays creating those dependencies
       * until an interactor is first requested.
       */
      private void initialize() {
         this.favoritesUseCaseProvider = DoubleCheck.provider(FavoritesUseCaseFactory.create(this.module, DaggerAppComponent.this.sharedStorageProvider, DaggerAppComponent.this.apiServiceProvider));
         this.deleteInteractorProvider = DoubleCheck.provider(FavoritesModuleDeleteInteractorFactory.create(this.module, DaggerAppComponent.this.sharedStorageProvider, DaggerAppComponent.this.apiServiceProvider));
         this.favoritesInteractorProvider = DoubleCheck.provider(FavoritesInteractorFactory.create(this.module, DaggerAppComponent.this.sharedStorageProvider, DaggerAppComponent.this.apiServiceProvider));
         this.overviewInteractorProvider = DoubleCheck.provider(FavoritesModuleOverviewInteractorFactory.create(this.module, DaggerAppComponent.this.sharedStorageProvider, DaggerAppComponent.this.apiServiceProvider));
         this.editInteractorProvider = DoubleCheck.provider(EditInteractorFactory.create(this.module, DaggerAppComponent.this.apiClientProvider));
         this.searchSuggestionsInteractorProvider = DoubleCheck.provider(SearchSuggestionsInteractorFactory.create(this.module, DaggerAppComponent.this.apiClientProvider));
      }

      @Override
      public void inject(FavoritesOverviewDelegate presenter) {
         this.injectFavoritesPresenter(presenter);
      }

      @Override
      public void inject(FavoritesPreviewPresenter presenter) {
         this.injectFavoritesPreviewPresenter(presenter);
      }

      @Override
      public void inject(FavoritesEditPresenter presenter) {
         this.injectFavoritesEditPresenter(presenter);
      }

      @Override
      public void inject(FavoritesSearchPresenter presenter) {
         this.injectFavoritesSearchPresenter(presenter);
      }

      /**
       * These get() calls are what first create each memoized interactor, so a preview presenter
       * later injected by this subcomponent receives this same delete interactor.
       */
      private FavoritesOverviewDelegate injectFavoritesPresenter(FavoritesOverviewDelegate presenter) {
         FavoritesPresenterMembersInjector.injectSchedulers(presenter, DaggerAppComponent.this.schedulersProvider.get());
         FavoritesPresenterMembersInjector.injectFavoritesUseCase(presenter, this.favoritesUseCaseProvider.get());
         FavoritesPresenterMembersInjector.injectDeleteInteractor(presenter, this.deleteInteractorProvider.get());
         FavoritesPresenterMembersInjector.injectFavoritesInteractor(presenter, this.favoritesInteractorProvider.get());
         FavoritesPresenterMembersInjector.injectOverviewInteractor(presenter, this.overviewInteractorProvider.get());
         return presenter;
      }

      private FavoritesPreviewPresenter injectFavoritesPreviewPresenter(FavoritesPreviewPresenter presenter) {
         FavoritesPreviewPresenter_MembersInjector.injectSchedulers(presenter, DaggerAppComponent.this.schedulersProvider.get());
         FavoritesPreviewPresenter_MembersInjector.injectDeleteInteractor(presenter, this.deleteInteractorProvider.get());
         return presenter;
      }

      /**
       * The edit and search presenters injected by one subcomponent receive the same edit
       * interactor instance.
       */
      private FavoritesEditPresenter injectFavoritesEditPresenter(FavoritesEditPresenter presenter) {
         FavoritesEditPresenterMembersInjector.injectSchedulers(presenter, DaggerAppComponent.this.schedulersProvider.get());
         FavoritesEditPresenterMembersInjector.injectInteractor(presenter, this.editInteractorProvider.get());
         return presenter;
      }

      private FavoritesSearchPresenter injectFavoritesSearchPresenter(FavoritesSearchPresenter presenter) {
         FavoritesSearchPresenterMembersInjector.injectSchedulers(presenter, DaggerAppComponent.this.schedulersProvider.get());
         FavoritesSearchPresenterMembersInjector.injectEditInteractor(presenter, this.editInteractorProvider.get());
         FavoritesSearchPresenterMembersInjector.injectSearchSuggestionsInteractor(presenter, this.searchSuggestionsInteractorProvider.get());
         return presenter;
      }
   }
}
