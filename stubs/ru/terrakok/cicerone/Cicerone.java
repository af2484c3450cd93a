// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone;

/** Pairs a router with the navigator holder that its commands go to. */
public final class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends Router> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getNavigatorHolder();
    }
}
