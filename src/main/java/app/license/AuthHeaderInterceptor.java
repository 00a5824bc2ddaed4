package app.license;

import eg.e0_2;
import eg.u_2;
import eg.z_2;

import java.io.IOException;

public final class AuthHeaderInterceptor implements u_2 {
    @Override
    public final e0_2 a(jg.f_2 chain) throws IOException {
        z_2 request = chain.e;
        z_2.a_2 requestBuilder = new z_2.a_2(request);
        requestBuilder.c("Accept", "application/json");
        return chain.c(requestBuilder.b());
    }
}
