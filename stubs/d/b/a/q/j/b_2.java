// Stand-in for the shrunk Glide Transition; this loader shows images without one (null).
package d.b.a.q.j;

/**
 * Declares no method, unlike Glide's Transition.
 */
public interface b_2<R> {
}
