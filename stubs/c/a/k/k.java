// Stand-in for the shrunk AppCompatActivity.
package c.a.k;

public class k extends c.k.a.e_2 {
}
