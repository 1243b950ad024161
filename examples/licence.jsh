var dispatcher = new blob.dispatch.Dispatcher();
dispatcher.addListener((state, status) -> System.out.println("status " + state));
var store = new blob.licensing.LicenseStore(java.nio.file.Files.createTempDirectory("blob").toString(),
	new blob.crypto.EmbeddedKey(), new blob.discovery.HardwareIdService(), "blob", dispatcher);
store.load();
System.out.println(store.createMachineCode().getCode());
var text = "product=demo\nfeature=tg\napp=blob\nexpires=0\n" + store.createActivationRequest().getText() +
	"\nsignature=AAAA\n";
var result = store.activate(text);
System.out.println(result.file + " valid " + result.valid);
System.out.println(store.findLicense("demo").productCode);
System.out.println("pack tg " + store.isPackLicensed("tg"));
System.out.println("free " + store.isFeatureLicensed(new blob.catalog.Feature("Free", -1)));
System.out.println("replaced " + store.replaceLicense("demo", text).valid);
System.out.println("removed " + store.removeLicenses("demo").size());
/exit
