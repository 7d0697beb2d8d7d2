/*
 * Fills the two @Inject fields of the verification base fragment from providers. injectMembers
 * reads one value from each provider on every call, navigator first and then the animation helper,
 * and writes each through a static setter. The setters assign the fields directly. This works
 * because those fields are package-private and this class is in the same package.
 */
package com.alnonor.android.view.twoFactorVerification;

import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractTwoFactorVerificationBaseFragment_MembersInjector
        implements MembersInjector<AbstractTwoFactorVerificationBaseFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them again; whether
     * that yields a shared or a new object depends on their bindings.
     */
    private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;
    private final Provider<AnimationUtils> animationUtilsProvider;

    public AbstractTwoFactorVerificationBaseFragment_MembersInjector(Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
                                                                     Provider<AnimationUtils> animationUtilsProvider) {
        this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
        this.animationUtilsProvider = animationUtilsProvider;
    }

    public static MembersInjector<AbstractTwoFactorVerificationBaseFragment> create(Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
                                                                                    Provider<AnimationUtils> animationUtilsProvider) {
        return new AbstractTwoFactorVerificationBaseFragment_MembersInjector(baseFragmentNavigatorProvider, animationUtilsProvider);
    }

    @Override
    public void injectMembers(AbstractTwoFactorVerificationBaseFragment instance) {
        injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
        injectAnimationUtils(instance, animationUtilsProvider.get());
    }

    /**
     * Static setters let a single field be set without building an injector, for example with a
     * hand-made value.
     */
    public static void injectBaseFragmentNavigator(AbstractTwoFactorVerificationBaseFragment instance, BaseFragmentNavigator baseFragmentNavigator) {
        instance.baseFragmentNavigator = baseFragmentNavigator;
    }

    public static void injectAnimationUtils(AbstractTwoFactorVerificationBaseFragment instance, AnimationUtils animationUtils) {
        instance.animationUtils = animationUtils;
    }
}
