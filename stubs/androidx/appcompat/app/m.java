/* Thin adapter: the obfuscated AppCompatActivity name; h() = getSupportFragmentManager(), wrapped as c.j.a.o. */
package androidx.appcompat.app;

import c.j.a.o;

public class m extends AppCompatActivity {
    public o h() {
        return new o(getSupportFragmentManager());
    }
}
