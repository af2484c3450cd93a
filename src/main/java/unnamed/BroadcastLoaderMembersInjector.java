/*
 * Dagger members injector that fills BroadcastLoader's package-visible broadcastDao field.
 * injectMembers asks the provider for a DAO on each call and writes it directly into the field,
 * the same assignment the static injectBroadcastDao helper makes for any given instance.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BroadcastLoaderMembersInjector
        implements MembersInjector<BroadcastLoader> {

    public static MembersInjector<BroadcastLoader> create(
            Provider<BroadcastDao> broadcastDaoProvider) {
        return new BroadcastLoaderMembersInjector(broadcastDaoProvider);
    }

    @Override
    public void injectMembers(BroadcastLoader instance) {
        injectBroadcastDao(instance, broadcastDaoProvider.get());
    }

    public static void injectBroadcastDao(
            BroadcastLoader instance, BroadcastDao broadcastDao) {
        instance.broadcastDao = broadcastDao;
    }

    private final Provider<BroadcastDao> broadcastDaoProvider;

    public BroadcastLoaderMembersInjector(
            Provider<BroadcastDao> broadcastDaoProvider) {
        this.broadcastDaoProvider = broadcastDaoProvider;
    }
}
