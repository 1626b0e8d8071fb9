/*
 * Session-scoped named bean that adds no members beyond implementing ILicenseMenus.
 */
package obvatia.cleanroom.controller;

import obvatia.x.menu.ILicenseMenus;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named @SessionScoped
public class LicenseMenus implements ILicenseMenus {}
