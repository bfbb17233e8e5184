/*
 * BaseDao2 specialised to Long keys, declaring no members of its own.
 */
package app.player;

public interface LongBaseDao extends BaseDao2<Long> {
}
