/*
 * Callback pair: one for cleared authentication, one receiving an updated UserEntity.
 */
package app.auth;

import au.com.dortelio.entity.UserEntity;

public interface UserListener {
    void onAuthCleared();

    void onUserUpdated(UserEntity userEntity);
}
