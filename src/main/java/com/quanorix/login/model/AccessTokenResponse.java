/*
 * Holds the token fields of an authorization reply as Gson parses them, with each field mapped to
 * its snake_case JSON key by @SerializedName and read or replaced through plain accessors.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {

	@SerializedName("access_token")
	private String accessToken;

	/**
	 * Kept as a String, so callers must parse it before any time arithmetic; it stays null when
	 * the key is absent.
	 */
	@SerializedName("expires_in")
	private String expiresIn;

	@SerializedName("refresh_token")
	private String refreshToken;

	@SerializedName("id_token")
	private String idToken;

	@SerializedName("token_type")
	private String tokenType;

	public String getAccessToken(){
		return accessToken;
	}

	public String getExpiresIn(){
		return expiresIn;
	}

	public String getIdToken(){
		return idToken;
	}

	public String getRefreshToken(){
		return refreshToken;
	}

	public String getTokenType(){
		return tokenType;
	}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public void setExpiresIn(String expiresIn){
		this.expiresIn = expiresIn;
	}

	public void setIdToken(String idToken){
		this.idToken = idToken;
	}

	public void setRefreshToken(String refreshToken){
		this.refreshToken = refreshToken;
	}

	public void setTokenType(String tokenType){
		this.tokenType = tokenType;
	}
}
