/*
 * Injects the VPN service's only dependency, an identity masking pipeline, from a Dagger provider.
 * injectMembers asks the provider again on every call and hands the value to a static setter that
 * assigns the service field directly, so that field has to be non-private and non-final.
 */
package com.rentaria.elrelix.service;

import com.rentaria.elrelix.engine.privacy.IdentityMaskingPipeline;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ElrelixVpnService_MembersInjector implements MembersInjector {
    private final Provider<IdentityMaskingPipeline> maskingPipelineProvider;

    public ElrelixVpnService_MembersInjector(Provider<IdentityMaskingPipeline> provider) {
        this.maskingPipelineProvider = provider;
    }

    public static MembersInjector create(Provider<IdentityMaskingPipeline> provider) {
        return new ElrelixVpnService_MembersInjector(provider);
    }

    /**
     * The cast throws ClassCastException unless the object is a ElrelixVpnService.
     */
    public void injectMembers(Object obj) {
        injectMembers((ElrelixVpnService) obj);
    }

    public void injectMembers(ElrelixVpnService elrelixVpnService) {
        // If the provider throws, the field keeps whatever value it had before.
        injectMaskingPipeline(elrelixVpnService, this.maskingPipelineProvider.get());
    }

    public static void injectMaskingPipeline(ElrelixVpnService elrelixVpnService, IdentityMaskingPipeline maskingPipeline) {
        elrelixVpnService.maskingPipeline = maskingPipeline;
    }
}
