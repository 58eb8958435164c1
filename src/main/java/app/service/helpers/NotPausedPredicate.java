/*
 * Rx predicate that lets a value through only while the player service's paused flag is false; the
 * emitted value itself is ignored.
 */
package app.service.helpers;

import com.qg.music.wanneng.service.PlayerService;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

public class NotPausedPredicate implements Predicate<Long> {
    public final PlayerService service;

    public NotPausedPredicate(PlayerService service) {
        this.service = service;
    }

    @Override
    public boolean test(@NonNull Long aLong)   {
        return !service.paused;
    }
}
