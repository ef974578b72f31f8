// Part of the stand-in for the app's backend (not part of the app): the list of route groups.
package galsabex.showdo.server;

/** Registers every route group; each feature adds one line here. */
public final class Routes {
    private Routes() {
    }

    public static void registerAll(StandInServer s) {
        CoreRoutes.register(s);
        SearchRoutes.register(s);
        AccountRoutes.register(s);
        PersonRoutes.register(s);
        ProductCartRoutes.register(s);
        NormalRoutes.register(s);
        PublishRoutes.register(s);
        MessageRoutes.register(s);
        GroupRoutes.register(s);
        UserPageRoutes.register(s);
        SquareRoutes.register(s);
        AddressRoutes.register(s);
        PayRoutes.register(s);
        OrderRoutes.register(s);
        ShopRoutes.register(s);
    }
}
