// Stand-in for the shrunk Glide ObjectKey: a signature made of any object.
package d.b.a.r;

/**
 * No equals or hashCode here, unlike Glide's ObjectKey, which compares the objects.
 */
public class b_2 {
    public final Object a;

    public b_2(Object object) {
        a = object;
    }
}
