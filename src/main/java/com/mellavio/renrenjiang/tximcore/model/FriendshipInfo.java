/*
 * Keeps one lazily created set of friend identifiers. The instance registers itself with
 * FriendshipEvent when it is created. Its update method adds each non-null element of any
 * Collection that event passes in. isFriend and clear read and reset the set. All three lock on
 * the set itself, so event threads and callers never touch it at the same time.
 */
package com.mellavio.renrenjiang.tximcore.model;

import com.tencent.qcloud.presentation.event.FriendshipEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * The IM friends of this user, by identifier: filled from the friends FriendshipEvent announces as
 * added, emptied on logout.
 */
public class FriendshipInfo implements Observer {

    private static FriendshipInfo instance;

    private final Set<String> friends = new HashSet<>();

    private FriendshipInfo() {
        FriendshipEvent.getInstance().addObserver(this);
    }

    /**
     * Synchronized so that two threads can't each build an instance and register a second
     * observer.
     */
    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Anything else, whether from another observable or not a collection, is ignored, and
        // nothing here ever removes a single friend.
        if (observable instanceof FriendshipEvent && data instanceof Collection) {
            synchronized (friends) {
                for (Object identifier : (Collection<?>) data) {
                    if (identifier != null) {
                        // Identifiers are stored by toString, so non-String elements are matched
                        // by their text.
                        friends.add(identifier.toString());
                    }
                }
            }
        }
    }

    public boolean isFriend(String identifier) {
        synchronized (friends) {
            return identifier != null && friends.contains(identifier);
        }
    }

    public void clear() {
        synchronized (friends) {
            friends.clear();
        }
    }
}
