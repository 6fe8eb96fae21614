// Stand-in for the shrunk AdMob AdRequest.
package d.c.b.a.a;

public class e {
}
