package com.mt.marryyou.module.mine.event;

/**
 * Event with no payload, posted when a profile editor closes; it is a MineChangedEvent, so the
 * Mine tab reloads the profile.
 */
public class ProfileEditClosedEvent extends MineChangedEvent {
}
