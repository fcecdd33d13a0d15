/*
 * Uploads the fragment's avatar bitmap in the background and applies the outcome on the UI thread.
 * onPreExecute hides the image tools. doInBackground compresses the bitmap to JPEG, posts it as a
 * multipart form with a timestamp, user id and authorization header, and keeps the response body
 * in responseText. onPostExecute parses that text; on code 200 it shows the new image and marks
 * the profile as changed. responseText is the only state handed from the worker thread to the UI
 * thread.
 */
package com.sample.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import app.common.AppSession;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.log.Logger;
import app.net.ApiConfig;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.sample.ui.help.MultipartBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

class AvatarUploadTask extends AsyncTask<Void, Void, Void> {
	final FragmentModifyInfo info;
	/**
	 * Set only when the server answers HTTP 200 and its body is read; otherwise it stays null.
	 */
	String responseText = null;

	AvatarUploadTask(FragmentModifyInfo info) {
		this.info = info;
	}

	@Override
	protected Void doInBackground(Void... params) {
		uploadPhoto(params);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		handleUploadResult(result);
	}

	protected Void uploadPhoto(Void[] params) {
		HttpClient httpClient = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();  
	        // Quality 100 gives the largest JPEG, and the whole image is held in memory in baos.
	        info.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
	  
	        HttpParams httpParams = new BasicHttpParams();  
	        // Times are in milliseconds: a read timeout of 150 s, a 16 KB socket buffer and a
	        // connect timeout of 400 s.
	        HttpConnectionParams.setSoTimeout(httpParams, 150000);  
	        HttpConnectionParams.setSocketBufferSize(httpParams, 16384);  
	        HttpConnectionParams.setConnectionTimeout(httpParams, 400000);  
	        httpParams.setParameter("Connection", "close"); 
	        SchemeRegistry schemeRegistry = new SchemeRegistry();
	        schemeRegistry.register(new Scheme("http", PlainSocketFactory
	                .getSocketFactory(), 80));
	        ThreadSafeClientConnManager connectionManager = new ThreadSafeClientConnManager(httpParams,
	                schemeRegistry);
	        
	        httpClient = new DefaultHttpClient(connectionManager, httpParams);
			// The upload endpoint is the configured base URL plus this fixed path.
			final String url = ApiConfig.getInstance().getDefaultUrl() + "/api/api/web/v3/user/upload";
	        						
			byte[] imageBytes = baos.toByteArray();
			
			HttpPost httpPost = new HttpPost(url);  
			try {
	            MultipartBuilder multipart = new MultipartBuilder(); 

	            // One timestamp feeds the datetime part, the authorization value and the file
	            // name; for example, a timestamp T yields the file name T.jpg.
	            String timestamp = PriceFormatter.now();
	            multipart.addPart("datetime", timestamp);
	            multipart.addPart("user_id", "" + AppSession.getInstance().getUserInfo().userid);
	            String authStr = PriceFormatter.makeAuthorization(timestamp);            
	            // The Authorization header is added only when makeAuthorization returns a value.
	            if (authStr != null) {
	                httpPost.setHeader("Authorization", authStr);
	            }

	            Logger.info("post bytes len = " + imageBytes.length);
	            // The file part is built from a second toByteArray copy of the same buffer.
	            multipart.addFilePart("file", 
	                    timestamp + ".jpg",
	                    new ByteArrayInputStream(baos.toByteArray()), 
	                    "image/jpeg", true);
	            
	            httpPost.setEntity(multipart);
				HttpResponse httpResp = httpClient.execute(httpPost); 
				int code = httpResp.getStatusLine().getStatusCode();
	            
	            // Only a 200 response body is read. A 504 is logged, and any other status leaves
	            // responseText null.
	            if (HttpStatus.SC_OK == code) {
	            	HttpEntity actualEntity = httpResp.getEntity();
	            	handleResponse(actualEntity);
	            } else if (HttpStatus.SC_GATEWAY_TIMEOUT == code) {

	                Logger.error(" [schedule] gateway  time out!");
	            }
			} catch (IOException e) {
				
			}
			// The connection manager is shut down after the request, including after an
			// IOException, since that is caught just above.
			if (httpClient.getConnectionManager() != null) {
				httpClient.getConnectionManager().shutdown();
			}
		} finally {
			if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		}
		return null;
	}
	protected void handleResponse(HttpEntity entity) {
		try {
			// Reads the whole entity as a string; if reading fails, responseText keeps its earlier
			// value.
			responseText = EntityUtils.toString(entity);
			Logger.debug("handleResponse");
		} catch (IllegalStateException e) {
		} catch (IOException e) {
		}		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before the background work starts.
		info.imageTools.setVisibility(View.GONE);		
		
		if(info.bitmap == null){
		}
	}

	
	protected void handleUploadResult(Void result) {
		super.onPostExecute(result);		
			
		// A body that does not parse as RspBase is passed to the error helper, and its message is
		// shown as a toast.
		RspBase rspBase = CommonUtils.fromJson(responseText, RspBase.class);			
		if (rspBase == null) {
			ToastUtil.show(ErrorHelper.getErrorMessage(responseText));
			return;
		}
		// On success, the displayed avatar is replaced with the uploaded bitmap and the fragment's
		// changed flag is set.
		if (rspBase.code == 200) {
			info.changed = true;			
			info.headImage.setImageBitmap(info.bitmap);
			ToastUtil.show(rspBase.message);
		} else {
			ToastUtil.show(rspBase.message);
		}		
	}
}
