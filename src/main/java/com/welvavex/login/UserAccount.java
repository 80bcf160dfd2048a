/*
 * Keeps a short list of remembered login accounts in the "user_data" shared preferences as four
 * parallel comma-joined strings (names, uids, sign-up values and login types), where the same
 * position in each string describes one account. Most methods reload the strings they need from
 * preferences into the static fields, split them on commas, and search or edit by index. The ones
 * that change the list write all four back through saveData. addAccount puts the newest account
 * first and trims the list to four entries through deleteUserName, while the getters return the
 * cached strings and read preferences only when a cached string is empty.
 */
package com.welvavex.login;

import android.text.TextUtils;

import com.welvavex.login.util.SharedPreferenceUtils;

public class UserAccount {
	
	/**
	 * Preference file name and the keys of the four joined lists. Values must not contain commas,
	 * or the lists would split into misaligned positions.
	 */
	public final static String	pName			= "user_data";
	public final static String	keyName			= "key_name";
	public final static String	keyUid			= "key_uid";
	public final static String	keyPwd			= "key_pwd";
	public final static String 	keySignUp 		= "key_sign_up";
	public final static String	keyLoginType	= "key_login_type";
	
	
	/**
	 * Cached copies of the four joined strings, overwritten by every method that reloads from
	 * preferences, so they hold whatever was read or saved last.
	 */
	private static String username =  "";
	private static String uid = "";
	private static String sign_up = "";
	private static String login_type = "";
	
	private UserAccount(){
		username = "";
		uid = "";
		sign_up = "";
		login_type = "";
	}
	/**
	 * Writes the four cached strings exactly as they are, so all four must be loaded and edited
	 * first; a stale field would overwrite its stored list.
	 */
	public static void saveData(){
		SharedPreferenceUtils.setPreference(pName, keyName, username);
		SharedPreferenceUtils.setPreference(pName, keyUid, uid);
		SharedPreferenceUtils.setPreference(pName, keySignUp, sign_up);
		SharedPreferenceUtils.setPreference(pName, keyLoginType, login_type);
	}

	/**
	 * Returns the login type at position key as an int. The entry must be a numeric string and key
	 * must be below the entry count, otherwise parsing or indexing throws.
	 */
	public static int getIcon(int key){
		login_type = SharedPreferenceUtils.getPreference(pName, keyLoginType, "");
		String[] tempLoginType = TextUtils.split(login_type, ",");
		
		return Integer.parseInt(tempLoginType[key]);
	}
	//新增
	public static void addAccount(String Account,String ID,String signUp,String loginType){

		// Stays true only for a new account, the one case that grows the list and may need
		// trimming below.
		boolean status = true;
		username = SharedPreferenceUtils.getPreference(pName, keyName, "");
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		sign_up = SharedPreferenceUtils.getPreference(pName, keySignUp, "");
		login_type = SharedPreferenceUtils.getPreference(pName, keyLoginType, "");
		
		// Existing account (an exact entry, not a part of another name): the same position moves to
		// the front in all four lists, and its values are replaced with the new ones.
		if((","+username+",").indexOf(","+Account+",")>=0){
			String[] tempAccounts = TextUtils.split(username, ",");
			String[] tempUid = TextUtils.split(uid, ",");
			String[] tempSignUp = TextUtils.split(sign_up, ",");
			String[] tempLoginType = TextUtils.split(login_type, ",");
			
			// Position of the matching entry; for the list a,b,c and Account c it becomes 2.
			int key = 0;
			
			for(int i=0;i<tempAccounts.length;i++){
				if(Account.equals(tempAccounts[i])){
					key = i;
					status = false;
					break;
				}
			}
			//把帐号搬到最前面
			for(int i=key;i>=0;i--){
				if(i>=1){
					tempAccounts[i]=tempAccounts[i-1];
					tempUid[i] = tempUid[i-1];
					tempSignUp[i] = tempSignUp[i-1];
					tempLoginType[i] = tempLoginType[i-1];
				}
				if(i==0){
					tempAccounts[0] = Account;
					tempUid[0] = ID;
					tempSignUp[0] = signUp;
					tempLoginType[0] = loginType;
				}
			}
			// Rejoins the shifted arrays with commas, in the same order for all four lists.
			for(int i=0;i<tempAccounts.length;i++){
				if(i==0){
					username = tempAccounts[0];
					uid = tempUid[0];
					sign_up = tempSignUp[0];
					login_type = tempLoginType[0];
				}else{
					username = username+","+tempAccounts[i];
					uid = uid+","+tempUid[i];
					sign_up = sign_up+","+tempSignUp[i];
					login_type = login_type+","+tempLoginType[i];
				}
			}
			
		}else{
			
	     	// An empty list takes the values alone, since prepending would join them to an empty
	     	// string with a trailing comma.
	     	if(username.length()>0){
				username = Account+","+username;
				uid = ID+","+uid;
				sign_up = signUp+","+sign_up;
				login_type = loginType+","+login_type;
			}else{
				username = Account;
				uid = ID;
				sign_up = signUp;
				login_type = loginType;
			}
		}	
		saveData();	
			
		// Caps the list at four: a new fifth entry pushes out the last, oldest one, so e,a,b,c,d
		// becomes e,a,b,c.
		if(status){
			String[] tempAccounts = TextUtils.split(username, ",");
			if(tempAccounts.length >4){
				deleteUserName(tempAccounts.length-1);
			}
		}
	}
	/**
	 * Removes the entry at index key, which must be a valid index into the stored list. Only the
	 * name slot is marked null; the rebuild skips that position and takes uid, sign-up and login
	 * type from the same indexes, so all lists stay aligned. For a,b,c with key 1 it starts from
	 * a, skips b and appends c, giving a,c.
	 */
	public static void deleteUserName(int key){
		username = SharedPreferenceUtils.getPreference(pName, keyName, "");
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		sign_up = SharedPreferenceUtils.getPreference(pName, keySignUp, "");
		login_type = SharedPreferenceUtils.getPreference(pName, keyLoginType, "");
		
		String[] tempAccounts = TextUtils.split(username, ",");
		String[] tempUid = TextUtils.split(uid, ",");
		String[] tempSignUp = TextUtils.split(sign_up, ",");
		String[] tempLoginType = TextUtils.split(login_type, ",");
		
		tempAccounts[key] = null;
		// A single entry can only be the removed one, so the store is emptied.
		if(tempAccounts.length == 1){
			username = "";
			uid = "";
			sign_up = "";
			login_type = "";
		}else{
			username = tempAccounts[0];
			uid = tempUid[0];
			sign_up = tempSignUp[0];
			login_type = tempLoginType[0];
			for(int i=0;i<tempAccounts.length-1;i++){
				// A null in slot 0 means the list so far was started from it, so the rebuild
				// restarts from slot 1.
				if(i == 0 && tempAccounts[i] == null){
					username = tempAccounts[i+1];
					uid = tempUid[i+1];
					sign_up = tempSignUp[i+1];
					login_type = tempLoginType[i+1];
				}else{
					if(tempAccounts[i+1] != null){	
						username = username+","+tempAccounts[i+1];
						uid = uid+","+tempUid[i+1];
						sign_up = sign_up+","+tempSignUp[i+1];
						login_type = login_type+","+tempLoginType[i+1];
					}
				}
			}
		}
		
		saveData();
		
	}
	
	/**
	 * Empties all four stored lists and saves them.
	 */
	public static void delete() {
		
		username = SharedPreferenceUtils.getPreference(pName, keyName, "");
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		sign_up = SharedPreferenceUtils.getPreference(pName, keySignUp, "");
		
		username = "";
		uid = "";
		sign_up = "";
		login_type = "";
		
		saveData();
	}
	/**
	 * Returns the name at the position of the first uid equal to uID, or null when none matches.
	 */
	public static String findUidName(String uID){
		username = SharedPreferenceUtils.getPreference(pName, keyName, "");
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		
		String[] tempAccounts = TextUtils.split(username, ",");
		String[] tempUid = TextUtils.split(uid, ",");
		for(int i=0;i<tempUid.length;i++){
			if(tempUid[i].equals(uID)){
				return tempAccounts[i];
			}
		}
			
		return null;
	}
	/**
	 * Reverse of findUidName: the uid at the position of the first equal name, or null.
	 */
	public static String findNameUid(String Name){
		username = SharedPreferenceUtils.getPreference(pName, keyName, "");
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		
		String[] tempAccounts = TextUtils.split(username, ",");
		String[] tempUid = TextUtils.split(uid, ",");
		for(int i=0;i<tempAccounts.length;i++){
			if(tempAccounts[i].equals(Name)){
				return tempUid[i];
			}
		}
			
		return null;
	}
	/**
	 * Login type at the position of the first uid equal to uID, or null.
	 */
	public static String findUidLoginType(String uID){
		
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		login_type = SharedPreferenceUtils.getPreference(pName, keyLoginType, "");
		
		String[] tempUid = TextUtils.split(uid, ",");
		String[] tempLoginType = TextUtils.split(login_type, ",");
		for(int i=0;i<tempUid.length;i++){
			if(tempUid[i].equals(uID)){
				return tempLoginType[i];
			}
		}
			
		return null;
	}
	public static void deleteUser(String uID) {
		
		uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		String[] tempUid = TextUtils.split(uid, ",");
		int key = -1;
		// No break, so with duplicate uids the last match is removed; an absent uID leaves key at
		// -1 and changes nothing.
		for(int i=0;i<tempUid.length;i++){
			if(tempUid[i].equals(uID)){
				key = i; 
			}
		}
		if(key >= 0){
			deleteUserName(key);
		}

	}
	//查询所有
	public static String[] getUsername() {
		
		// Reads preferences only when the cache is empty, so after any reloading or saving call it
		// returns the cached value; an empty store gives an empty array.
		if (username == null || username.length() <= 0) {
			username = SharedPreferenceUtils.getPreference(pName, keyName, "");
		}
		
		return TextUtils.split(username, ",");
		
	}
	
	public static String[] getUid() {
		
		if (uid == null || uid.length() <= 0) {
			uid = SharedPreferenceUtils.getPreference(pName, keyUid, "");
		}
		
		return TextUtils.split(uid, ",");
		
	}

	public static String[] getSignUp() {
		
		if (sign_up == null || sign_up.length() <= 0) {
			sign_up = SharedPreferenceUtils.getPreference(pName, keySignUp, "");
		}
		
		return TextUtils.split(sign_up, ",");
	}

	public static String[] getLoginType() {
		
		if (login_type == null || login_type.length() <= 0) {
			login_type = SharedPreferenceUtils.getPreference(pName, 
					keyLoginType, "");
		}
		
		return TextUtils.split(login_type, ",");
	}



}
