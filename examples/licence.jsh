// The licence store's public calls, as the program builds the store. Run after the build:
// jshell --class-path target/classes examples/licence.jsh
var dir = java.nio.file.Files.createTempDirectory("blob").toFile();
var dispatcher = new blob.dispatch.Dispatcher();
dispatcher.addListener((state, status) -> System.out.println("status " + state));
var store = new blob.licensing.LicenseStore(dir.getPath(), new blob.crypto.EmbeddedKey(),
	new blob.discovery.HardwareIdService(), "blob", dispatcher);
store.load();
System.out.println("machine code " + store.createMachineCode().getCode());
var text = "product=demo\nfeature=tg\napp=blob\nexpires=0\n" + store.createActivationRequest().getText() +
	"\nsignature=AAAA\n";
var result = store.activate(text);
System.out.println("activated " + result.license.feature + ", valid " + result.valid + ", in " + result.file);
System.out.println("found " + store.findLicense("demo").productCode);
System.out.println("pack tg licensed: " + store.isPackLicensed("tg"));
System.out.println("free feature licensed: " + store.isFeatureLicensed(new blob.catalog.Feature("Free", -1)));
System.out.println("replaced, valid " + store.replaceLicense("demo", text).valid);
System.out.println("removed " + store.removeLicenses("demo").size());
/exit
