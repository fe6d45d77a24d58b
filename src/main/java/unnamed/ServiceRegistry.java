/*
 * Builds a singly linked chain of 19 ChainHandler instances once, at class initialization, by
 * setting each handler's next field, and publishes the head as service. ConfigModule is the head
 * and NoOpPermissionCheck the tail, so the order of the statements below is the order of the
 * chain.
 */
package unnamed;

public class ServiceRegistry {

    // Head of the handler chain
    public static ChainHandler service;

    static {
        {
            // Each handler is created and then linked from the previous one; names such as module,
            // handler1 and module2 are only extra references to the same objects.
            ChainHandler configModule = new ConfigModule();
            ChainHandler module = configModule;
            ChainHandler handler2 = new SignInJsonHandler();
            module.next = handler2;
            ChainHandler handler1 = handler2;
            ChainHandler handler = new WithdrawUrlHandler();
            handler1.next = handler;
            ChainHandler withdrawUrlHandler = handler;
            ChainHandler adDownloadLinkHandler = new AdDownloadLinkHandler();
            withdrawUrlHandler.next = adDownloadLinkHandler;
            ChainHandler actionJsonHandler = new ActionJsonHandler();
            adDownloadLinkHandler.next = actionJsonHandler;
            ChainHandler signFuliSchemeHandler = new SignFuliSchemeHandler();
            actionJsonHandler.next = signFuliSchemeHandler;
            ChainHandler defaultUrlHandler = new DefaultUrlHandler();
            signFuliSchemeHandler.next = defaultUrlHandler;
            ChainHandler firstCoinHandler = new FirstCoinHandler();
            defaultUrlHandler.next = firstCoinHandler;
            ChainHandler sceneDialogHandler = new SceneDialogHandler();
            firstCoinHandler.next = sceneDialogHandler;
            ChainHandler jsonJumpHandler = new JsonJumpHandler();
            sceneDialogHandler.next = jsonJumpHandler;
            ChainHandler nullAdChecker = new NullAdChecker();
            jsonJumpHandler.next = nullAdChecker;
            ChainHandler idiomAnswerHandler = new IdiomAnswerHandler();
            nullAdChecker.next = idiomAnswerHandler;
            ChainHandler paymentModule = new PaymentModule();
            idiomAnswerHandler.next = paymentModule;
            ChainHandler appDownloadHandler = new AppDownloadHandler();
            paymentModule.next = appDownloadHandler;
            ChainHandler newUserDialogHandler = new NewUserDialogHandler();
            appDownloadHandler.next = newUserDialogHandler;
            ChainHandler mainActivityOpener = new MainActivityOpener();
            newUserDialogHandler.next = mainActivityOpener;
            ChainHandler qzxSignInAction = new QzxSignInAction();
            mainActivityOpener.next = qzxSignInAction;
            ChainHandler splashModule = new SplashModule();
            qzxSignInAction.next = splashModule;
            ChainHandler module2 = splashModule;
            // NoOpPermissionCheck is linked last, and nothing is attached after it here.
            ChainHandler noOpPermissionCheck = new NoOpPermissionCheck();
            module2.next = noOpPermissionCheck;
            // The head is published only after every link is set, so readers of service see the
            // fully wired chain.
            service = configModule;
        }

    }
}
