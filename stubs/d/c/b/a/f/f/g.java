// Stand-in for the shrunk Remote Config class whose logger tells of developer mode.
package d.c.b.a.f.f;

public class g {
}
