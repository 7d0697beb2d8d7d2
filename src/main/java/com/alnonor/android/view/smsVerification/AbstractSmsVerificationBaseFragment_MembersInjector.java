/*
 * Fills the two injected fields of AbstractSmsVerificationBaseFragment. It holds one provider per
 * dependency, and injectMembers asks each provider for a value and passes it to a static setter
 * that writes the field directly. The setters can do this because the fields are package-private
 * and this class shares their package.
 */
package com.alnonor.android.view.smsVerification;

import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSmsVerificationBaseFragment_MembersInjector
        implements MembersInjector<AbstractSmsVerificationBaseFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call fetches current instances
     * at that moment.
     */
    private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;
    private final Provider<AnimationUtils> animationUtilsProvider;

    public AbstractSmsVerificationBaseFragment_MembersInjector(
            Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
            Provider<AnimationUtils> animationUtilsProvider) {
        this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
        this.animationUtilsProvider = animationUtilsProvider;
    }

    public static MembersInjector<AbstractSmsVerificationBaseFragment> create(
            Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
            Provider<AnimationUtils> animationUtilsProvider) {
        return new AbstractSmsVerificationBaseFragment_MembersInjector(
                baseFragmentNavigatorProvider, animationUtilsProvider);
    }

    @Override
    public void injectMembers(AbstractSmsVerificationBaseFragment instance) {
        // The navigator is set first, then the animation helper. Neither setter checks for null.
        injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
        injectAnimationUtils(instance, animationUtilsProvider.get());
    }

    public static void injectBaseFragmentNavigator(
            AbstractSmsVerificationBaseFragment instance, BaseFragmentNavigator baseFragmentNavigator) {
        instance.baseFragmentNavigator = baseFragmentNavigator;
    }

    public static void injectAnimationUtils(
            AbstractSmsVerificationBaseFragment instance, AnimationUtils animationUtils) {
        instance.animationUtils = animationUtils;
    }
}
