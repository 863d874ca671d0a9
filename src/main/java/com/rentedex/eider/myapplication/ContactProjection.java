/*
 * Column list for contact email queries: the address, then its primary flag.
 */
package com.rentedex.eider.myapplication;

import android.provider.ContactsContract.CommonDataKinds;

interface ContactProjection {

  String[] projection = {CommonDataKinds.Email.ADDRESS, CommonDataKinds.Email.IS_PRIMARY};
}
