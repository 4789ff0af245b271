/*
 * register takes no arguments and no callback, while logIn by card and logOut report through a
 * RepositoryRestCallback.
 */
package com.domain.repository;

public interface UserRepository {
    void register();
    void logIn(String card, RepositoryRestCallback callback);
    void logOut(RepositoryRestCallback callback);
}
