/*
 * Declares the single method a Dagger component implements to inject a ProfileFragment.
 */
package com.lanvalio.office.ui.profile;

public interface ProfileFragment_GeneratedInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
