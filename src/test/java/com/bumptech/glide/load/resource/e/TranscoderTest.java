/*
 * Two Robolectric tests that pass a lambda as the r resource and check what comes out of
 * a(...).c(). Robolectric supplies the Context and a working Bitmap.
 */
package com.bumptech.glide.load.resource.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.r;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class TranscoderTest {

    @Test
    public void gifTranscoderGivesItsBytes() {
        // assertArrayEquals compares contents, so a copy of these eight bytes passes as well as
        // the array itself.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 2};
        com.bumptech.glide.load.resource.d.c drawable = new com.bumptech.glide.load.resource.d.c(ByteBuffer.wrap(gif));
        assertArrayEquals(gif, new c().a(() -> drawable).c());
    }

    @Test
    public void bitmapTranscoderGivesDrawableOfThatBitmapFromEitherConstructor() {
        Context context = RuntimeEnvironment.getApplication();
        // A 4 by 3 ARGB_8888 bitmap; its size and config matter only because createBitmap needs
        // them.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // A lambda can serve here because r has one abstract method that yields the value.
        r<Bitmap> resource = () -> bitmap;
        BitmapDrawable fromContext = new b_2(context).a(resource).c();
        // c_2.b(context).b() gives the stub's single shared pool object.
        BitmapDrawable fromResources = new b_2(context.getResources(), c_2.b(context).b()).a(resource).c();
        // assertSame checks identity: the drawable must hold this very Bitmap, not a copy.
        assertSame(bitmap, fromContext.getBitmap());
        assertSame(bitmap, fromResources.getBitmap());
    }
}
