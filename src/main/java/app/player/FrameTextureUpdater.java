/*
 * Bridges SurfaceTexture frame callbacks to a chosen thread: each onFrameAvailable posts this
 * object to the handler, whose run then calls updateTexImage, which must happen on the thread
 * holding the texture's GL context.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {


	public FrameTextureUpdater(Handler handler) {
		this.handler = handler;
		this.tempIntArray = new int[1];
	}

	@Override
	public void run() {
		// One read of the field keeps the null check and the call on the same texture; a null
		// texture makes run do nothing, and a RuntimeException is dropped so later frames still
		// update.
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null) {
			try {
				surfaceTexture.updateTexImage();
			} catch (RuntimeException e) {
				// Do nothing.
			}
		}
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		handler.post(this);
	}

	/**
	 * Requests an OpenGL ES 2 window config with 8-bit red, green, blue and alpha, no depth buffer
	 * and no caveat; the list ends with EGL_NONE.
	 */
	public static final int[] eglConfigAttributes = new int[] {
			EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
			EGL14.EGL_RED_SIZE, 8,
			EGL14.EGL_GREEN_SIZE, 8,
			EGL14.EGL_BLUE_SIZE, 8,
			EGL14.EGL_ALPHA_SIZE, 8,
			EGL14.EGL_DEPTH_SIZE, 0,
			EGL14.EGL_CONFIG_CAVEAT, EGL14.EGL_NONE,
			EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
			EGL14.EGL_NONE
	};

	public final Handler handler;
	public final int[] tempIntArray;
	public SurfaceTexture surfaceTexture;
	public EGLDisplay eglDisplay;
	public android.opengl.EGLContext eglContext;
	public android.opengl.EGLSurface eglSurface;

	public static final class EglException extends RuntimeException {
		public EglException(String message, ErrorCode errorCode) {
			super(message);
		}
	}

}
